function [P,rho,pi] = probability(PopObj,W)
%PROBABILITY  The chance of each solution to be picked for mating.
%   [P,rho,pi] = probability(PopObj,W): pi = associate(PopObj,W); rho(j)
%   counts the solutions associated with W(j,:); P(i) =
%   1/(rho(pi(i))*nnz(rho)), so every occupied reference vector is equally
%   likely, the solutions that share one share its chance, and sum(P) is 1.
    pi = associate(PopObj,W);
    rho = accumarray(pi,1,[size(W,1),1]);
    P = 1 ./ (rho(pi)*nnz(rho));
end
